// Payment cards: a plain billing stand-in. It keeps an added card with the user and returns its
// token, or refuses a malformed number or expiry; it sets the user's default card.
const { db, rest, events } = require('./core');

// The Luhn check of a card number.
const luhn = number => [...number].reverse().reduce((sum, digit, i) => {
  const d = Number(digit) * (i % 2 ? 2 : 1);
  return sum + (d > 9 ? d - 9 : d);
}, 0) % 10 === 0;

rest['POST /api/addCard'] = ({ userId, cardNumber, expiredDate, crossToken }) => {
  const user = db.users[userId];
  if (!user) return { returnCode: 404, message: 'Unknown user' };
  const number = String(cardNumber || '').replace(/\s/g, '');
  if (!/^\d{12,19}$/.test(number) || !luhn(number)) return { returnCode: 406, message: 'The card number is not valid' };
  const expiry = /^(\d{1,2})\/(\d{2}|\d{4})$/.exec(expiredDate || '');
  const month = expiry && Number(expiry[1]), year = expiry && Number(expiry[2].length === 2 ? '20' + expiry[2] : expiry[2]);
  const now = new Date();
  if (!expiry || month < 1 || month > 12 || year * 12 + month < now.getFullYear() * 12 + now.getMonth() + 1) {
    return { returnCode: 406, message: 'The expiry date is not valid' };
  }
  user.credits = user.credits || [];
  const id = String(Date.now()) + user.credits.length;
  const card = { id, cardMask: '**** ' + number.slice(-4), expiredDate: `${String(month).padStart(2, '0')}/${year}` };
  card[crossToken ? 'crossToken' : 'localToken'] = 'tok_' + id;
  user.credits.push(card);
  user.defaultCard = user.defaultCard || id;
  return { returnCode: 200, card };
};

events.setDefaultCard = ({ cardId }, userId) => {
  const user = db.users[userId];
  if (!user || !(user.credits || []).some(card => card.id === cardId)) return { returnCode: 404, message: 'No such card' };
  user.defaultCard = cardId;
  return { returnCode: 200 };
};
